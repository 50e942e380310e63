/*
 * Serves REST endpoints under /tb/wenjuan for TbWenjuan, alongside those AbstractController
 * provides. The paged query lets the service fetch a page. It then decorates each row in place
 * with a display style and a disabled flag, both chosen from the row's state. Batch delete turns a
 * list of ids into id-only entities and passes them to the service.
 */
package com.fenvevo.module.wenjuan;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;
import com.fenvevo.base.vo.ResultVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/wenjuan")
/**
* @Package com.fenvevo.module.wenjuan
*/
public class TbWenjuanController extends AbstractController<TbWenjuanService, TbWenjuan> {
	/**
     * 自定义查询e-wenjuan列表
     * @return
     */
    @GetMapping("advance/page")
    public PageInfo<TbWenjuan> advancePageList(HttpServletRequest request, TbWenjuan tbWenjuan) {
        PageInfo<TbWenjuan> pageInfo = service.pageList(request, tbWenjuan);
        for (TbWenjuan x:pageInfo.getList()) {
            // Rows in the first state get only the warning style and stay enabled. Rows in the
            // other two known states are disabled. A state matching none of the three, null
            // included, leaves the row unchanged.
            if ("\u672a\u5ba1\u6838".equals(x.getState())) {
                x.setType(CssStyleTypeEnum.warning.getText());
            } else if ("\u5ba1\u6838\u901a\u8fc7".equals(x.getState())) {
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.success.getText());
            } else if ("\u9a73\u56de".equals(x.getState())) {
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.danger.getText());
            }
        }
        return pageInfo;
    }

    /**
     * 批量删除
     * @param tbWenjuan 包含 私有属性ids的对象
     * @return
     */
    @DeleteMapping("batch")
    public ResultVO batchDelete(@RequestBody TbWenjuan tbWenjuan) {
        // getIds must be non-null. Each id becomes an entity holding nothing but its id, so ids
        // [3, 7] give two entities. An empty id list is passed on as an empty list.
        List<TbWenjuan> collect = tbWenjuan.getIds().stream().map(id -> {
            TbWenjuan o = new TbWenjuan();
            o.setId(id);
            return o;
        }).collect(Collectors.toList());
        service.batchDelete(collect);
        return success();
    }
}
