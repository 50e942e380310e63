/*
 * Writes a PDF with a bold 28-point title paragraph followed by a 14-point body paragraph, both
 * set in a Chinese TrueType font loaded from a fixed Windows font path. The string overload packs
 * its arguments into the PDF holder and delegates to the holder overload, which builds and closes
 * the document.
 */
package com.fenvevo.base.util;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;

public class PDFUtils {

    static class PDF {
        // 导出文件保存路径
        String out;
        String title;
        String content;
    }

    public static void create(String title, String content, String out) throws Exception {
        PDF pdf = new PDF();
        pdf.title = title;
        pdf.content = content;
        pdf.out = out;
        create(pdf);
    }

    public static void create(PDF pdf) throws Exception {
        // 定义中文字体样式
        BaseFont bf = BaseFont.createFont("C:/WINDOWS/Fonts/SIMYOU.TTF", BaseFont.IDENTITY_H, false);
        // 标题样式
        Font headFont = new Font(bf, 28, Font.BOLD);
        // 内容正文样式
        Font textFont = new Font(bf, 14);
        // 创建文档
        Document document = new Document();// 默认大小为A4纸张，也可以指定文档大小
        // The writer is bound to the document and the output file before document.open(), because
        // the PDF version, viewer preferences, title and XMP metadata must be set before the
        // document is opened.
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdf.out));
        writer.setPdfVersion(PdfWriter.PDF_VERSION_1_7);
        // DisplayDocTitle tells viewers to show the document title in the window instead of the
        // file name.
        writer.setViewerPreferences(PdfWriter.DisplayDocTitle);

        document.addTitle(pdf.title);
        // 创建MetaData
        writer.createXmpMetadata();
        // 打开文档
        document.open();

        //创建标题内容对象
        Paragraph title = new Paragraph();

        title.setFont(headFont);
        title.add(new Chunk(pdf.title));
        document.add(title);

        //创建普通内容文本对象
        Paragraph p = new Paragraph();
        p.setFont(textFont);
        p.add(new Chunk(pdf.content));
        document.add(p);
        // 关闭文档
        document.close();
    }

}
