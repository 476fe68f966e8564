package app.startup;

import java.util.Map;

public final class StringMapType extends H3.a_2<Map<String, ? extends String>> {
}
