package c.a.h;

public interface e_2<T, R> {
    R a(T t) throws Exception;
}
