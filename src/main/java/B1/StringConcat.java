package B1;

/** R8 string outline. */
public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
