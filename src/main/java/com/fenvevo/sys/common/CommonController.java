/*
 * Serves shared HTTP endpoints under /common: reading stored images as Base64, accepting uploads
 * into dated folders, streaming stored files back, returning any plainly named table as a tree,
 * and a small dashboard count. Upload and download both build paths by appending request text to
 * the configured upload root. Both pass the resulting path through isWithinUploadPath before
 * touching the disk. Tree rows are re-keyed to camelCase before TreeFactory.buildLM assembles
 * them.
 */
package com.fenvevo.sys.common;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.base.util.FileUtils;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.SystemMapper;
import com.fenvevo.sys.TreeFactory;
import com.fenvevo.sys.menu.SysMenu;
import com.fenvevo.sys.menu.SysMenuService;
import com.fenvevo.sys.user.SysUser;
import com.fenvevo.sys.user.SysUserService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

@RestController
@RequestMapping("/common")
public class CommonController extends AbstractController<SysUserService, SysUser> {

    @Autowired
    ConfigSysProperties config;

    @Autowired
    SystemMapper systemMapper;

    @Autowired
    SysUserService sysUserService;

    @Autowired
    SysMenuService sysMenuService;

    @GetMapping("images/base64")
    public ResultVO getBase64ImagesByName(@RequestParam("list") List<String> list) {
        // Results keep the request order. The first name that fails stops the loop, and the call
        // returns only the error, dropping any images already converted.
        List<String> base64List = new ArrayList<>();
        try {
            for (String imgUrl : list) {
                String base64 = FileUtils.imageToBase64(config.getUploadPath(), imgUrl);
                base64List.add(base64);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return error(e);
        }
        return success(base64List);
    }

    @GetMapping("image/base64")
    public ResultVO getBase64ImageByName(String imgUrl) {
        String base64 = "";
        try {
            base64 = FileUtils.imageToBase64(config.getUploadPath(), imgUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return error(e);
        }
        return success(base64);
    }

    @PostMapping("/upload")
    public ResultVO upload(@RequestParam("file") MultipartFile myfile, @RequestParam(value = "category", required = false) String category) {
        // Stays empty when no file or an empty file arrives. Nothing is then written, and the
        // returned path ends with a slash and no name, using the category as received.
        String fileName = "";
        if (myfile != null && !myfile.isEmpty()) {
            // The stored name is the current epoch milliseconds plus whatever suffix
            // FileUtils.getSuffix takes from the client's file name.
            fileName = System.currentTimeMillis() + FileUtils.getSuffix(myfile.getOriginalFilename());
            try {
                // A missing category, an empty one or the literal text undefined (in any case)
                // falls back to the default folder.
                if (StringUtils.isEmpty(category) || "undefined".equalsIgnoreCase(category)) {
                    category = "default";
                }
                // Category is appended directly to the upload root, so the root is expected to end
                // with a separator. For category avatar the folder is the root, then avatar/, then
                // today's date as yyyy-MM-dd, then a slash.
                String dirPath = config.getUploadPath() + category + "/" + DateUtil.today() + "/";
                File dir = new File(dirPath);
                // Runs before mkdirs, so a category such as ../x that resolves above the root is
                // rejected before any folder is created.
                if (!isWithinUploadPath(dir)) {
                    throw new IOException("Invalid category: " + category);
                }
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                myfile.transferTo(new File(dirPath + fileName));
            } catch (IOException e) {
                e.printStackTrace();
                return error(e);
            }
        }
        // Returns the path relative to the upload root, which is the same form that download
        // accepts as fileName.
        return ResultVO.success().set(category + "/" + DateUtil.today() + "/" + fileName);
    }

    @Async
    @GetMapping("/download")
    public StreamingResponseBody download(String fileName, HttpServletResponse response) throws UnsupportedEncodingException {
        // Each early exit logs to stderr and returns null, so no body is streamed.
        if (StringUtils.isEmpty(fileName)) {
            System.err.println("fileName is null");
            return null;
        }
        File file = new File(config.getUploadPath() + fileName);
        if (!isWithinUploadPath(file)) {
            System.err.println("fileName is outside the upload path");
            return null;
        }
        // Attachment headers are set through the base controller only after the file is known to
        // exist.
        if (file != null && file.exists()) {
            super.setResponseAsAttachment(response, fileName);

            //////////////////////////////////////////////////////
            // Prepare input stream.
            try {
                // The stream is opened here so that a failure to open it is caught below and ends
                // in null. From then on the lambda owns the stream and closes it through
                // try-with-resources.
                InputStream is = new FileInputStream(file);

                //////////////////////////////////////////////////////
                // Prepare output stream.
                return (outputStream) -> {
                    try (InputStream in = is) {
                        int nRead;
                        byte[] data = new byte[1024];
                        // Copies 1024-byte chunks until read reports the end of the stream with
                        // -1, writing only the nRead bytes actually filled.
                        while ((nRead = in.read(data, 0, data.length)) != -1) {
                            outputStream.write(data, 0, nRead);
                        }
                        outputStream.flush();
                        outputStream.close();
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Both sides are made absolute and canonical, which resolves .. segments and symlinks. They
     * are then compared with Path.startsWith, which matches whole name elements: with root
     * /data/up, /data/up/a/b.png passes and /data/up2/b.png fails. Any IOException during
     * resolution counts as outside.
     */
    private boolean isWithinUploadPath(File file) {
        try {
            Path base = new File(config.getUploadPath()).getAbsoluteFile().getCanonicalFile().toPath();
            return file.getAbsoluteFile().getCanonicalFile().toPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @GetMapping("/tree")
    public ResultVO tree(String t) {
        // Only plain table names of this database may be put into the query
        if (t == null || !t.matches("[A-Za-z0-9_]+")) {
            return warn("Invalid table name");
        }
        // The validated name is concatenated into the SQL text, and each row comes back as a map
        // from column name to value.
        List<Map<String, Object>> list = this.systemMapper.findList("select * from " + t);

        //////////////////////////////////////////////////////////////////
        // Convert column name from database to type of java bean
        List<Map<String, Object>> mapStream = list.stream().map(m -> {
            Map<String, Object> nm = new HashMap<>();
            for (String key : m.keySet()) {
                // Hutool turns each key into camelCase, so parent_id becomes parentId. Values are
                // carried over unchanged.
                nm.put(StrUtil.toCamelCase(key), m.get(key));
            }
            return nm;
        }).collect(Collectors.toList());

        return ResultVO.success().setList(TreeFactory.buildLM(mapStream));
    }

    @RequestMapping("/static/page")
    public String login() {
        // In a RestController this string is written as the response body rather than resolved as
        // a view.
        return "/pages/login.html";
    }

    @GetMapping("main/stat")
    public ResultVO stat() {
        // User and menu counts come from their services, each given a fresh, unset entity as the
        // filter. view_count is a fixed value.
        Map<String, Integer> map = new HashMap<>();
        map.put("user_count", this.sysUserService.count(new SysUser()));
        map.put("module_count", this.sysMenuService.count(new SysMenu()));
        map.put("view_count", 895);
        return ResultVO.success().set(map);
    }

}
