package net.obdalin;

import cn.bmob.v3.datatype.BmobRelation;

import json.JsonConverter;
import json.JsonElement;
import json.JsonSerializationContext;
import json.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 一对多关联关系序列化转换
 */
final class RelationSerializer implements JsonSerializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc,
            JsonSerializationContext context) {
        BmobRelation rel = (BmobRelation) src;
        if (rel.getObjects().size() == 0) {
            return null;
        }
        JsonConverter convert = new JsonConverter();
        JsonElement je = convert.toJsonElement(rel);
        return je;
    }
}
