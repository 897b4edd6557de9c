// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

/** Mediation adapter creator. */
public class bb {
}
