/*
 * Generic JSON envelope that holds a status code, a message that starts out empty, and data.
 */
package simple.bean;

public class CommonBeanT<T> {
    public int code;
    public String message = "";
    public T data;
}
