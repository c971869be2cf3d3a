/*
 * Gson serializer for one-to-many relations: an empty relation yields null instead of a JSON tree,
 * and any other is converted by a fresh Gson.
 */
package net.obdalin;

import cn.bmob.v3.datatype.BmobRelation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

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
        // A fresh Gson has no adapters registered, so serializing rel does not recurse back into
        // this serializer.
        Gson convert = new Gson();
        JsonElement je = convert.toJsonTree(rel);
        return je;
    }
}
