package org.renvafen.grade.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DLLChineseSegmenterTest {

    @Test
    public void segmentsIntoWordsSeparatedBySpaces() {
        assertEquals("我们 使用 Java 程序 。", DLLChineseSegmenter.doChineseSeg("我们使用Java程序。"));
        assertEquals("Error on invoking DLL for Chinese segmentation",
                DLLChineseSegmenter.doChineseSeg(null));
    }
}
