/*
 * One static resource id; same name as DrawableRes2.sound_player_icon but different value.
 */
package app.res2;

@SuppressWarnings("all")
public final class DensityIconRes {
  public static int sound_player_icon = 0x7f0e000c;
}
