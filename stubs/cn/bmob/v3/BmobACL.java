/*
 * Stand-in for Bmob's access control list: only the permission map that AclSerializer reads.
 */
package cn.bmob.v3;

import java.util.HashMap;
import java.util.Map;

public class BmobACL {

    private final Map<String, Object> acl = new HashMap<String, Object>();

    public Map<String, Object> getAcl() {
        return acl;
    }
}
