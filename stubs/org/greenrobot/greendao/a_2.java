/*
 * Stand-in for greenDAO's DAO type; only named by the Rx wrappers.
 */
package org.greenrobot.greendao;

public class a_2<T, K> {
}
