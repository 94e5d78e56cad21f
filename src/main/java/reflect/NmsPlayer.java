/*
 * Reaches a Bukkit player's underlying server entity by reflection: getHandle unwraps the player,
 * and getPing and isGliding read data from that handle.
 */
package reflect;

import java.util.Objects;

import org.bukkit.entity.Player;

public final class NmsPlayer
{
	public static final Class<?> entityPlayerClass = ReflectionUtil.getNmsClass("EntityPlayer");

	public static Object getHandle(final Player player)
	{
		try
		{
			final Object craftPlayer;
			// The cast fails for a non-CraftPlayer; getMethod also finds inherited public methods,
			// and any failure returns null.
			return (craftPlayer = ReflectionUtil
			      .getCraftClass("entity.CraftPlayer")
			      .cast(player))
			      .getClass()
			      .getMethod("getHandle")
			      .invoke(craftPlayer);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static int getPing(final Player player)
	{
		try
		{
			final Object entityPlayer;
			// A null handle or failed lookup ends in an exception here, reported as ping 0.
			return (Integer) ReflectionUtil.getFieldValue
			(
				ReflectionUtil.getField
				(
					Objects.requireNonNull
					(
						entityPlayer =
						getHandle
						(
							player
						)
					)
					.getClass(),
					"ping"
				),
				entityPlayer
			);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	public static boolean isGliding(final Player player)
	{
		return (Boolean) ReflectionUtil.invokeMethod
		(
			ReflectionUtil.getMethod
			(
				ReflectionUtil.getNmsClass
				(
					"Entity"
				),
				"getFlag",
				int.class
			),
			NmsPlayer.getHandle
			(
				player
				.getPlayer()
			),
			7
		);
	}
}
