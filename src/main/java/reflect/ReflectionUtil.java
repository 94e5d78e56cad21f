/*
 * Resolves server classes by name for the running server version and wraps field and method
 * reflection, so most failures print a stack trace and return null instead of throwing. Lookups
 * use the getDeclared forms, which see only members declared on that exact class, and make the
 * result accessible.
 */
package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;

public final class ReflectionUtil
{
	// server version taken from the CraftBukkit package name
	private static final String version = Bukkit.getServer().getClass().getPackage().getName()
			                                      .replace(".", ",").split(",")[3];

	/**
	 * The version is the fourth dot-separated part of the server class's package name.
	 */
	public static Class<?> getCraftClass(final String name)
	{
		return ReflectionUtil.getClass("org.bukkit.craftbukkit." + version + "." + name);
	}

	public static Class<?> getClass(final String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (final ClassNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Throws IllegalArgumentException when the name is not a constant of the enum, since this one
	 * catches nothing.
	 */
	private static Enum<?> getEnum(final Class<?> clazz,
	                               final String enumName)
	{
		return Enum.valueOf((Class) clazz, enumName);
	}

	public static Field getField(final Class<?> clazz,
	                             final String fieldName)
	{
		try
		{
			final Field field;
			(field = clazz.getDeclaredField(fieldName)).setAccessible(true);
			return field;
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the first declared field whose type equals the given class exactly; a subtype does
	 * not match, and no match gives null.
	 */
	public static Field getFieldByType(final Class<?> clazz,
	                                   final Class<?> type)
	{
		try
		{
			for (final Field field : clazz.getDeclaredFields())
			{
				if (field.getType().equals(type))
				{
					field.setAccessible(true);
					return field;
				}
			}
			return null;
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static Method getMethod(final Class<?> clazz,
	                               final String methodName,
	                               final Class<?>... args)
	{
		try
		{
			final Method method;
			(method = clazz.getDeclaredMethod(methodName, args)).setAccessible(true);
			return method;
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static Object invokeMethod(final Method method,
	                                  final Object object,
	                                  final Object... args)
	{
		try
		{
			return method.invoke(object, args);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static Object getFieldValue(final Field field,
	                                   final Object object)
	{
		try
		{
			// Access is set again so a field obtained elsewhere can be read too; a null object
			// works only for static fields.
			field.setAccessible(true);
			return field.get(object);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Matches names ignoring case and returns the first hit, so overloads are not told apart.
	 */
	private static Method getMethodByName(final Class<?> clazz, final String name)
	{
		try
		{
			for (final Method method : clazz.getDeclaredMethods())
			{
				if (method.getName().equalsIgnoreCase(name)) return method;
			}
			return null;
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static Class<?> getNmsClass(final String name)
	{
		return ReflectionUtil.getClass("net.minecraft.server." + version + "." + name);
	}
}
