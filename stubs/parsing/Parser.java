// Stand-in for an unidentified library XML parser (merged into gms-measurement's CallableTask): reads the document through.
package parsing;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

public final class Parser {
    public static Result parse(String xml, Context context, ArrayList files) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
        }
        return new Result(0);
    }
}
