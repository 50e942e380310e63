package com.fenvevo.base;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.vo.ResultVO;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Each public mapped method delegates to a protected one, so subclasses can change behaviour
 * without remapping the endpoint.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractController<S extends AbstractService, T extends AbstractEntity> {

    @Autowired
    protected S service;

    /**
     * 查询实体
     * @apiNote 根据条件查询实体
     * @param entity 查询条件实体
     * @return 查询结果实体
     */
    @GetMapping("entity")
    public ResultVO entity(T entity) {
        // service.get returns an Optional, which binds to success(Object) rather than success(T).
        return success(service.get(entity));
    }

    /**
     * 分页查询列表
     * @apiNote 带请求对象的分页查询
     * @param request
     * @param entity 查询条件实体
     * @return 查询结果集
     */
    @GetMapping("page")
    public PageInfo<T> pageListX(HttpServletRequest request, T entity) {
        // Unlike the other endpoints, this one returns the bare PageInfo, not a ResultVO.
        return this.pageList(request, entity);
    }

    /**
     * 分页查询列表
     * @apiNote 带请求对象的分页查询
     * @param request
     * @param entity 查询条件实体
     * @return 查询结果集
     */
    protected PageInfo<T> pageList(HttpServletRequest request, T entity) {
        return service.pageList(request, entity);
    }

    /**
     * 查询列表
     * @apiNote 根据条件查询列表
     * @param entity 查询条件实体
     * @return 查询结果集
     */
    @GetMapping("list")
    public ResultVO findListX(T entity) {
        return this.findList(entity);
    }

    /**
     * 查询列表
     * @apiNote 根据条件查询列表
     * @param entity 查询条件实体
     * @return 查询结果集
     */
    protected ResultVO findList(T entity) {
        return success(service.findList(entity));
    }

    /**
     * Post保存操作
     * @apiNote 根据传入参数保存或更新记录，根据是否有id主键判断是保存还是更新
     * @param entity 要保存的实体
     * @return 保存结果信息对象
     */
    @PostMapping
    public ResultVO saveX(@RequestBody T entity) {
        return this.save(entity);
    }

    /**
     * Post保存操作
     * @apiNote 根据传入参数保存或更新记录，根据是否有id主键判断是保存还是更新
     * @param entity 要保存的实体
     * @return 保存结果信息对象
     */
    protected ResultVO save(T entity) {
        service.save(entity);
        return success();
    }


    /**
     * 删除
     * @apiNote 删除传入的实体
     * @param entity 要删除的数据
     * @return 删除结果信息对象
     */
    @DeleteMapping
    public ResultVO deleteX(@RequestBody T entity) {
        return this.delete(entity);
    }

    protected ResultVO delete(T entity) {
        service.delete(entity);
        return success();
    }

    /**
     * 审核
     * @apiNote 保存审核后的实体
     * @param entity 审核的数据
     * @return 处理结果信息对象
     */
    @PostMapping("approve")
    public ResultVO approve(@RequestBody T entity) {
        // Saves exactly like save. An entity carrying an id is updated, and one without an id is
        // inserted.
        service.save(entity);
        return success();
    }

    /**
     * The overload is chosen at compile time. A List<T> goes to setList, a T goes to set, and
     * anything else goes to success(Object).
     */
    protected ResultVO success(List<T> list) {
        return ResultVO.success().setList(list);
    }

    protected ResultVO success(T entity) {
        return ResultVO.success().set(entity);
    }

    protected ResultVO success() {
        return ResultVO.success();
    }

    protected ResultVO success(Object data) {
        return ResultVO.success(data);
    }

    protected ResultVO error(Exception e) {
        return ResultVO.error(e.getMessage());
    }

    protected ResultVO error(String message) {
        return ResultVO.error(message);
    }

    protected ResultVO warn(String message) {
        return ResultVO.warn(message);
    }

    /**
     * 设置响应头
     *
     * @param fileName
     */
    protected void setResponseAsAttachment(HttpServletResponse response, String fileName) {
        // A null name leaves the content type and disposition headers unset.
        if (fileName == null) {
            System.out.println("filename is null!");
            return;
        }
        try {
            // The GB2312 bytes are read as ISO-8859-1 so non-ASCII names pass through the header
            // byte for byte. If this fails, the original name is kept.
            fileName = new String(fileName.getBytes("gb2312"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
    }
}
