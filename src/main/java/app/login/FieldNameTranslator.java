package app.login;

import java.lang.reflect.Field;

/**
 * Implementers return the name to use for the given reflected field.
 */
public interface FieldNameTranslator {

    /***
     * 实现者应在此给出Field字段名称
     * @param field 需要解析的字段
     * @return 字段名
     */
    String translateName(Field field);
}
