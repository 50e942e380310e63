/*
 * Serves oscar info records under /tb/oscar/info, adding an advanced paging endpoint and a batch
 * delete to the inherited endpoints. Paging sets each row's style type and disabled flag from its
 * review state, using the same mapping as the category and clock-in controllers. Batch delete
 * turns the posted id list into entities that carry only an id and passes them all to the service
 * in one call.
 */
package com.fenvevo.module.oscar;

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
@RequestMapping("/tb/oscar/info")
public class TbOscarInfoController extends AbstractController<TbOscarInfoService, TbOscarInfo> {

    /**
     * 分页查询
     */
    @GetMapping("advance/page")
    public PageInfo<TbOscarInfo> advancePageList(HttpServletRequest request, TbOscarInfo tbOscarInfo) {
        PageInfo<TbOscarInfo> pageInfo = service.pageList(request, tbOscarInfo);
        for (TbOscarInfo x : pageInfo.getList()) {
            // A null or unmatched state leaves type and disabled unchanged; approved and rejected
            // rows are disabled, and unreviewed rows only get the warning type.
            if ("未审核".equals(x.getState())) {
                x.setType(CssStyleTypeEnum.warning.getText());
            } else if ("审核通过".equals(x.getState())) {
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.success.getText());
            } else if ("驳回".equals(x.getState())) {
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.danger.getText());
            }
        }
        return pageInfo;
    }

    @DeleteMapping("batch")
    public ResultVO batchDelete(@RequestBody TbOscarInfo tbOscarInfo) {


        // Each id becomes a new entity with only its id set. A null ids list throws here before
        // anything is deleted, and an empty one passes an empty list to the service.
        List<TbOscarInfo> collect = tbOscarInfo.getIds().stream().map(id -> {
            TbOscarInfo o = new TbOscarInfo();
            o.setId(id);
            return o;
        }).collect(Collectors.toList());


        service.batchDelete(collect);
        return success();
    }

}
