package scriptbuilder.structures;

/**
 * Something that can write itself as a piece of a script file.
 */
public interface I_XML_Writable {

    /**
     * @return the XML text of this object, in the form MyScriptHandler reads
     */
    public String toXML();
}
