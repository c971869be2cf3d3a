/*
 * Stand-in for Bmob's one-to-many relation: only the related objects that RelationSerializer reads.
 */
package cn.bmob.v3.datatype;

import java.util.ArrayList;
import java.util.List;

public class BmobRelation {

    private final List<Object> objects = new ArrayList<Object>();

    public List<Object> getObjects() {
        return objects;
    }
}
