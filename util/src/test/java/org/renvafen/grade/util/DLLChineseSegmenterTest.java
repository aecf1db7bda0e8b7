/*
 * Checks that DLLChineseSegmenter.doChineseSeg returns the words of a Chinese sentence separated
 * by single spaces. "GDP", "5%" and each punctuation mark stand as separate tokens. For null input
 * it throws a RuntimeException with a fixed message.
 */
package org.renvafen.grade.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DLLChineseSegmenterTest {

    @Test
    public void segmentsIntoWordsSeparatedBySpaces() {
        assertEquals("中国 人民银行 今天 发布 了 新的 货币政策 报告 ， GDP 增长 5% 。",
                DLLChineseSegmenter.doChineseSeg("中国人民银行今天发布了新的货币政策报告，GDP增长5%。"));
        try {
            DLLChineseSegmenter.doChineseSeg(null);
            fail("no text segmented");
        } catch (RuntimeException e) {
            assertEquals("Error on invoking DLL for Chinese segmentation", e.getMessage());
        }
    }
}
