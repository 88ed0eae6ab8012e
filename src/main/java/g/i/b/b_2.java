package g.i.b;

// Stands for a class-init field left by the inlined ActivityCompat.requireViewById (value unused).
public final class b_2 {
    public static int c;
}
