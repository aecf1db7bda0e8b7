package gartalix.pos.brill.tokens;

/**
 * Every token holds its text and its part of speech.
 */
public class POSToken implements POSTagable {
    private String text;
    private String pos;

    /**
     * pos stays null until setPOS is called.
     */
    public POSToken(String text) {
        this.text = text;
    }
    public POSToken(String text, String pos) {
        this.text = text;
        this.pos = pos;
    }

    /**
     * @return part-of-speech of this token
     */
    public String getPOS() {
        return pos;
    }
    /**
     * @return text of this token
     */
    public String getText() {
        return text;
    }
    /**
     * @param pos new part-of-speech for this token
     */
    public void setPOS(String pos) {
        this.pos = pos;
    }
    /**
     * @return String representation of this token
     */
    public String toString() {
        // An untagged token prints as bare text, a tagged one as text/pos, for example "dog/NN". A
        // null text prints as "null".
        if(pos!=null) return text + "/" + pos;
        else return text;
    }
}
