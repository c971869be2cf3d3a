/*
 * Stand-in for Bmob's query callback (see cn.bmob.v3.Bmob). Subclasses name the queried class as
 * the type argument.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
