/*
 * A result bean pairing an integer code with a message that defaults to empty; one constructor
 * copies both from a CommonBeanT.
 */
package simple.bean;

public class CommonBean {
    public int code;
    public String message = "";

    public <T> CommonBean(CommonBeanT<T> simpleT) {
        this(simpleT.code, simpleT.message);
    }

    public CommonBean(int code) {
        this(code, "");
    }

    public CommonBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
