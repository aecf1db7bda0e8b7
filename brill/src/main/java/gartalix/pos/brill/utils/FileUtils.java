package gartalix.pos.brill.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Helpers to open and count the data files of the tagger.
 */
public class FileUtils {

    private FileUtils() { }

    /**
     * Opens a class-path resource as UTF-8 text.
     *
     * @param path absolute resource path, e.g. "/gartalix/pos/data/LEXICON"
     * @return a Reader on the resource
     * @throws IOException if the resource is absent
     */
    public static Reader getResourceAsReader(String path) throws IOException {
        InputStream is = FileUtils.class.getResourceAsStream(path);
        if (is == null) {
            throw new IOException("Resource not found: " + path);
        }
        return new InputStreamReader(is, StandardCharsets.UTF_8);
    }

    /**
     * Counts the lines that are not blank after trim, as the loaders skip blank lines. The reader
     * is closed afterwards.
     *
     * @param reader the text to count
     * @return the number of filled lines
     */
    public static int getNumberOfFilledLines(Reader reader) throws IOException {
        int num = 0;
        try (BufferedReader br = getBufferedReader(reader)) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.trim().length() > 0) {
                    num++;
                }
            }
        }
        return num;
    }

    public static int getNumberOfFilledLines(File file) throws IOException {
        return getNumberOfFilledLines(new FileReader(file));
    }

    public static int getNumberOfFilledLines(String fileName) throws IOException {
        return getNumberOfFilledLines(new FileReader(fileName));
    }

    /**
     * @return the reader itself when it already is a BufferedReader, else one wrapping it
     */
    public static BufferedReader getBufferedReader(Reader reader) {
        if (reader instanceof BufferedReader) {
            return (BufferedReader) reader;
        }
        return new BufferedReader(reader);
    }
}
