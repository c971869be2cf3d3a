package net.obdalin;

import cn.bmob.v3.BmobACL;

import json.JsonConverter;
import json.JsonElement;
import json.JsonSerializationContext;
import json.JsonSerializer;

import java.lang.reflect.Type;

/**
 * ACL权限序列化转换
 */
final class AclSerializer implements JsonSerializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc,
            JsonSerializationContext context) {
        BmobACL acl = (BmobACL) src;
        JsonConverter convert = new JsonConverter();
        JsonElement je = convert.toJsonElement(acl.getAcl());
        return je;
    }

}
