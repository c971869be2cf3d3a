/*
 * Gson serializer that writes a BmobACL as the JSON tree of its getAcl() value rather than of the
 * ACL object itself.
 */
package net.obdalin;

import cn.bmob.v3.BmobACL;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * ACL权限序列化转换
 */
final class AclSerializer implements JsonSerializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc,
            JsonSerializationContext context) {
        BmobACL acl = (BmobACL) src;
        // A fresh Gson has no adapters registered, so converting the inner value never re-enters
        // this serializer.
        Gson convert = new Gson();
        JsonElement je = convert.toJsonTree(acl.getAcl());
        return je;
    }

}
