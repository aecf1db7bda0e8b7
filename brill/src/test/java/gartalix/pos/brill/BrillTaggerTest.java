/*
 * Tests BrillTagger end to end: the command-line main on a file pair and on the standard streams,
 * and a tagger built from six small data files written to a temporary folder. The last test shows
 * that guesses for unknown words survive from one call of tag to the next until reset is called.
 * It also shows that tag on a token list fills in missing tags and leaves a tag already set on a
 * token as it is.
 */
package gartalix.pos.brill;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.tokens.POSTokeniser;

public class BrillTaggerTest {

    /**
     * The blank line between the two sentences must come back in the output, so the tagger works
     * line by line and keeps empty lines; the final "." of each sentence is split off and tagged
     * as "./.".
     */
    private static final String INPUT = "Hay una lista de tokens aqui.\n\nYo trabajo en casa.\n";
    private static final String TAGGED = "Hay/VBZ una/DT lista/NN de/IN tokens/NNS aqui/RB ./.\n"
            + "\nYo/PRP trabajo/VBP en/IN casa/NN ./.\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clearDefaultTagger() {
        // The default tagger is static, so it is cleared before each test to keep a tagger built
        // in one test from being reused in the next.
        BrillTagger.setDefaultTagger(null);
    }

    private String write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    private String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void mainTagsAFileIntoAnotherLineByLine() throws Exception {
        String in = write("in.txt", INPUT);
        // The output file is not created beforehand; main has to create it.
        String out = tmp.getRoot() + "/out.txt";
        BrillTagger.main(new String[] {in, out});
        assertEquals(TAGGED, read(out));

        String outN = tmp.getRoot() + "/outN.txt";
        // With "-n" placed before the two paths, this input still gives exactly the same output.
        BrillTagger.main(new String[] {"-n", in, outN});
        assertEquals(TAGGED, read(outN));
    }

    @Test
    public void mainTagsStandardInputToStandardOutput() throws Exception {
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            // INPUT is plain ASCII, so encoding it with the platform default charset gives the
            // same bytes as UTF-8.
            System.setIn(new ByteArrayInputStream(INPUT.getBytes()));
            System.setOut(new PrintStream(buf, true));
            BrillTagger.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        assertEquals(TAGGED, buf.toString());
    }

    @Test
    public void taggerFromFilesWithWordListTagsAndResets() throws Exception {
        // Arguments in order: first guesses, lexicon, lexical rules, bigrams, contextual rules,
        // word list.
        BrillTagger tagger = new BrillTagger(write("FIRSTGUESS", "default NN\n"),
                write("LEXICON", "los DT PRP\nel DT\nperro NN\n. .\n"),
                write("LEXICALRULEFILE", "NNS s fhassuf 1 VBZ 1\nNN s fdeletesuf 1 NNS 1\n"),
                write("BIGRAMS", ""),
                write("CONTEXTUALRULEFILE", "DT PRP NEXTTAG VBZ\n"),
                write("WORDS", "gato\n"));
        // "gatos" is unknown and first gets NN. The rule NNS→VBZ does not fire on NN. Then
        // deleting the suffix "s" gives "gato", which is in the word list, so the fdeletesuf rule
        // makes it NNS. "los" keeps DT because the next tag is NNS, not VBZ.
        assertEquals("los/DT gatos/NNS ./.", tagger.tag("los gatos."));
        // An empty sentence gives an empty string, not an error.
        assertEquals("", tagger.tag(""));
        // The guess for "gatos" is kept, so the rules run on it again until reset().
        assertEquals("los/PRP gatos/VBZ ./.", tagger.tag("los gatos."));
        tagger.reset();
        assertEquals("los/DT gatos/NNS ./.", tagger.tag("los gatos."));

        // The list is tagged in place, and its toString shows each token as word/TAG.
        List<POSTagable> tokens = POSTokeniser.getTokens("el perro.");
        tokens.get(1).setPOS("XX");
        tagger.tag(tokens);
        assertEquals("[el/DT, perro/XX, ./.]", tokens.toString());
    }
}
