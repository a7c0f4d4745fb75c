/*
 * The arguments of a bridge call, plus the name of the method to run.
 */
package simple.bean;

public class CallNativeMethod extends CallNativeArg {
    public String method;
}
