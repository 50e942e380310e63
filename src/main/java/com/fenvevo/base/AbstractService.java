/*
 * Generic service over an AbstractMapper dao. save stamps a creation time and keeps the id that
 * JPA returns. The finders, count and delete-by-condition use Example.of(entity), so each non-null
 * field becomes an equality filter. pageList builds a zero-based Spring Data page and copies it
 * into PageHelper's PageInfo. pageList1 uses PageHelper with one-based page numbers.
 */
package com.fenvevo.base;

import cn.hutool.core.convert.Convert;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

/**
 * @apiNote 抽取service通用方法
 */
@SuppressWarnings("unchecked")
public class AbstractService<D extends AbstractMapper, T extends AbstractEntity<T>> {

    @Autowired
    protected D dao;

    public void save(T entity) {
        if (entity.getCreateTime() == null) {
            entity.setCreateTime(new Date());
        }
        // 合并保存时主键在返回的实体上
        entity.setId(((T) dao.save(entity)).getId());
    }

    public void delete(T entity) {
        // With no id, every row matching the entity's non-null fields is loaded and deleted; an
        // entity whose fields are all null matches every row.
        if (entity.getId() == null) {
            // 无主键时按条件删除
            dao.deleteAll(dao.findAll(Example.of(entity)));
        } else {
            dao.delete(entity);
        }
    }

    public void batchInsert(List<T> list) {
        dao.saveAll(list);
    }

    public void batchDelete(List<T> list) {
        dao.deleteAll(list);
    }

    public int count(T entity) {
        // The long count from the repository is cast to int.
        return (int)dao.count(Example.of(entity));
    }

    public List<T> findList() {
        return dao.findAll();
    }

    public List<T> findList(T entity) {
        return dao.findAll(Example.of(entity));
    }

    public Optional<T> get(T entity) {
        List<T> all = dao.findAll(Example.of(entity));
        // Only the first match is returned, so when several rows match, the result depends on the
        // order the query returns them in.
        return all.isEmpty() ? Optional.empty() : Optional.of(all.get(0));
    }

    public PageInfo<T> pageList(HttpServletRequest request, T entity) {
        return this.pageList(request, entity, null, null);
    }

    public PageInfo<T> pageList(HttpServletRequest request, T entity, String sortId, String order) {
        // A missing or unparsable parameter falls back to the default. Page numbers start at 0, so
        // pageNum=2&pageSize=10 returns rows 20 to 29, and PageRequest.of rejects a negative page
        // or a size below 1.
        Integer pageNum = Convert.toInt(request.getParameter("pageNum"), 0);
        Integer pageSize = Convert.toInt(request.getParameter("pageSize"), 10);
        PageRequest pageRequest = null;
        if (sortId == null){
             pageRequest = PageRequest.of(pageNum, pageSize);  // 不带排序
        }else{
            // Any order other than "desc", in any letter case and including null, sorts ascending.
            Sort.Direction sort = "desc".equalsIgnoreCase(order)? Sort.Direction.DESC : Sort.Direction.ASC;
            pageRequest =  PageRequest.of(pageNum, pageSize, Sort.by(sort, sortId));  // 带排序
        }

        Page<T> page = dao.findAll(Example.of(entity), pageRequest);


        // 转换Page到pageInfo
        PageInfo<T> pageInfo = new PageInfo<>();
        pageInfo.setTotal(page.getTotalElements());
        // This page number is the zero-based Spring Data index, whereas pageList1 reports
        // one-based numbers.
        pageInfo.setPageNum(page.getNumber());  // 当前页码
        pageInfo.setPageSize(page.getSize()); // 每页大小
        pageInfo.setList(page.getContent());  // 列表内容
        pageInfo.setHasNextPage(page.hasNext());  // 是否有下一页
        pageInfo.setHasPreviousPage(page.hasPrevious()); // 是否有上一页
        pageInfo.setIsFirstPage(page.isFirst()); // 是否第一页
        pageInfo.setIsLastPage(page.isLast());  // 是否最后一页
        return pageInfo;
    }

    public PageInfo<T> pageList1(HttpServletRequest request, T entity) {
        // PageHelper counts pages from 1, hence the default of 1 here instead of 0.
        Integer pageNum = Convert.toInt(request.getParameter("pageNum"), 1);
        Integer pageSize = Convert.toInt(request.getParameter("pageSize"), 10);
        // 基于mybatis的PageHelper分页插件
        PageHelper.startPage(pageNum, pageSize);
        List<T> list = this.findList(entity);
        return new PageInfo<>(list);
    }


}
