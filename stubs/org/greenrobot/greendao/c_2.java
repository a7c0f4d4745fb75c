/*
 * Stand-in for greenDAO's session type; only named by the Rx wrappers.
 */
package org.greenrobot.greendao;

public class c_2 {
}
