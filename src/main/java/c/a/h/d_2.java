package c.a.h;

public interface d_2<T> {
    void a(T t) throws Exception;
}
