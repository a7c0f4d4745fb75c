package simple.bean;

public class CallNativeArg {
    /**
     * -1 until a handler sets it, so JS can tell an unhandled request from a handled one (0).
     */
    public int code = -1;
    public String arg0;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
}
