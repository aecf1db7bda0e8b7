package gartalix.pos.brill.tokens;

/**
 * Tokens that can be labeled with POS.
 */
public interface POSTagable {
    /**
     * A token's tag is changed in place through setPOS.
     */
    public void setPOS(String pos);
    public String getPOS();
    public String getText();
}
