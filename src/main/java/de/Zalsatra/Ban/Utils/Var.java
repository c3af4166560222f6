/*
 * Defines two shared text prefixes with § formatting codes; both fields are non-final and
 * reassignable anywhere.
 */
package de.Zalsatra.Ban.Utils;

public class Var {
    public static String prefix = "§8[§c§lBan§8] §7";
    public static String error = "§8[§c§lFehler§8] §c";
}
