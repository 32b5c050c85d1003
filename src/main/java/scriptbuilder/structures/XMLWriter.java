package scriptbuilder.structures;

/**
 * Helpers that write the pieces of a script file.
 */
public class XMLWriter {

    public static String openTag(String tag) {
        return "<" + tag + ">\n";
    }

    public static String closeTag(String tag) {
        return "</" + tag + ">\n";
    }

    /**
     * @return the value as the text of the element
     */
    public static String simpleTag(String value, ELEMENT element) {
        return tag(element, "", value);
    }

    /**
     * @param attributes attributes made with {@link #attribute}, or ""
     * @return the element with its attributes and its value as text
     */
    public static String tag(ELEMENT element, String attributes, String value) {
        // Attributes must be "" or start with a space, as attribute() makes them.
        return "<" + element.tag + attributes + ">" + text(value) + "</" + element.tag + ">\n";
    }

    public static String attribute(String name, Object value) {
        String text = (value == null) ? "" : value.toString();
        // & is replaced first, so the entities made for < and " are not escaped again; > and '
        // stay as they are.
        return " " + name + "=\"" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"";
    }

    /**
     * Special characters go into a CDATA section. An element without text
     * gives the reader no value, so an empty value is written as one space,
     * which the reader trims to "".
     */
    private static String text(String value) {
        if (value == null || value.equals("")) {
            return " ";
        }
        if (value.indexOf('&') < 0 && value.indexOf('<') < 0 && value.indexOf('>') < 0) {
            return value;
        }
        // "]]>" would end the section early, so it is split across two sections: "a]]>b" becomes
        // <![CDATA[a]]]]><![CDATA[>b]]>.
        return "<![CDATA[" + value.replace("]]>", "]]]]><![CDATA[>") + "]]>";
    }

    /**
     * @param seconds a time in seconds
     * @return the time as HH:MM:SS
     */
    public static String time(long seconds) {
        // Hours do not wrap at 24: 90061 s gives "25:01:01".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
