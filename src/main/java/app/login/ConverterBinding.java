package app.login;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记类或者字段，用于指定转换器。
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ConverterBinding {

	/**
	 * 转换器类
	 */
	Class<?> value();

	/**
	 * 控制默认转换逻辑，是否让返回的结果能不为空。
	 */
	boolean nullSafe() default true;
}
