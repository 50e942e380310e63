/*
 * Runs three standalone utilities: PDF creation, a user-based recommender and a week-name enum.
 * The output rule captures what they print for the assertions. Each test first prepares the fixed
 * paths the program reads, a Windows font file or a data file on D:, and restores those paths
 * afterwards.
 */
package com.fenvevo.base.util;

import cn.hutool.core.io.FileUtil;

import com.fenvevo.base.enums.WeekEnum;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.system.OutputCaptureRule;

/**
 * The first commit's programs outside the web service, run from the project folder as README says.
 */
public class UtilitiesTest {

    @Rule
    public OutputCaptureRule output = new OutputCaptureRule();

    @Test
    public void pdfHoldsTitleAndContent() throws Exception {
        File font = new File("C:/WINDOWS/Fonts/SIMYOU.TTF");
        // On machines without the Windows font, a symbolic link to a fallback font with Chinese
        // glyphs is made at that path. Only such a link is deleted afterwards, never a real font.
        boolean linked = !font.exists();
        if (linked) {
            font.getParentFile().mkdirs();
            Files.createSymbolicLink(font.toPath(), Paths.get("/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf"));
        }
        String out = "target/utilities-test.pdf";
        try {
            PDFUtils.create("考勤报告", "本月迟到两次", out);
        } finally {
            if (linked) font.delete();
        }

        PdfReader reader = new PdfReader(out);
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        Assert.assertTrue(text, text.contains("考勤报告"));
        Assert.assertTrue(text, text.contains("本月迟到两次"));
    }

    @Test
    public void recommendationsFromTheDataFile() {
        File data = new File("D:/alice.txt");
        // Any existing data file is kept as bytes, then restored afterwards, or deleted if there
        // was none.
        byte[] users = data.isFile() ? FileUtil.readBytes(data) : null;
        // Each line is user,item,rating.
        FileUtil.writeUtf8String("1,101,5\n1,102,3\n1,103,2.5\n"
                + "2,101,2\n2,102,2.5\n2,103,5\n2,104,2\n"
                + "3,101,2.5\n3,104,4\n3,105,4.5\n3,107,5\n"
                + "4,101,5\n4,103,3\n4,104,4.5\n4,106,4\n"
                + "5,101,4\n5,102,3\n5,103,2\n5,104,4\n5,105,3.5\n5,106,4\n", data);
        try {
            UserBasedRecommendation.main(new String[0]);
        } finally {
            if (users == null) data.delete();
            else FileUtil.writeBytes(users, data);
        }

        String printed = output.toString();
        // Keeps only user 1's block, which ends where user 2's similarities begin; a missing
        // marker makes substring throw.
        String user1 = printed.substring(printed.indexOf("用户 1 与用户 1"), printed.indexOf("用户 2 与用户 1"));
        Assert.assertTrue(user1, user1.contains("用户 1 与用户 5 的相似度为："));
        Assert.assertTrue(user1, user1.contains("用户 1 的2-最近邻是 [4, 5]"));
        Assert.assertTrue(user1, user1.contains("推荐的物品104预测评分是 "));
        // User 1 has already rated item 101, so it must not be recommended.
        Assert.assertFalse(user1, user1.contains("推荐的物品101"));
    }

    @Test
    public void weekNames() {
        WeekEnum.main(new String[0]);
        Assert.assertTrue(output.toString().contains("星期二"));
        Assert.assertTrue(output.toString().contains("Tue"));
        // The values 0 and 8 fall outside the seven days and give null.
        Assert.assertNull(WeekEnum.get(0));
        Assert.assertNull(WeekEnum.get(8));
    }
}
