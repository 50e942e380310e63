/*
 * Adds batch create and batch delete endpoints for dictionary entries. Each one turns a single
 * request body into many SysDict rows, which go to the service in one call.
 */
package com.fenvevo.sys.dict;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.vo.ResultVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *    字典数据
 *
 **/
@RestController
@RequestMapping("/sys/dict")
public class SysDictController extends AbstractController<SysDictService, SysDict> {
    @PostMapping("batch")
    public ResultVO batchSave(@RequestBody SysDict sysDict) {
        // Each #-separated piece becomes its own entry, with both label and value set to that
        // piece; String.split drops trailing empty pieces.
        String[] split = sysDict.getLabel().split("#");
        List<SysDict> list = new ArrayList<>();
        // Sort starts at 10 and rises by 10 per piece, so A#B#C gets 10, 20 and 30; every other
        // field is copied from the request.
        Integer sort = 10;
        for (String label : split) {
            SysDict target = new SysDict();
            BeanUtils.copyProperties(sysDict, target);
            target.setLabel(label);
            target.setValue(label);
            target.setSort(sort);
            sort += 10;
            list.add(target);
        }
        service.batchInsert(list);
        return success();
    }

    @DeleteMapping("batch")
    public ResultVO batchDelete(@RequestBody SysDict sysDict) {
        // Only ids are read from the body, and each one becomes a bare SysDict carrying just that
        // id.
        List<SysDict> collect = sysDict.getIds().stream().map(x -> {
            SysDict o = new SysDict();
            o.setId(x);
            return o;
        }).collect(Collectors.toList());
        service.batchDelete(collect);
        return success();
    }

}
