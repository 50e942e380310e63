/*
 * Serves clock-in records under /tb/clock/in, adding an advanced paging endpoint to the inherited
 * ones. It gets a page from the service and sets each row's style type and disabled flag from its
 * review state before returning the same page.
 */
package com.fenvevo.module.sign;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/clock/in")
public class TbClockInController extends AbstractController<TbClockInService, TbClockIn> {

    /**
     * 分页查询
     */
    @GetMapping("advance/page")
    public PageInfo<TbClockIn> advancePageList(HttpServletRequest request, TbClockIn tbClockIn) {
        PageInfo<TbClockIn> pageInfo = service.pageList(request, tbClockIn);
        for (TbClockIn x : pageInfo.getList()) {
            // A null or unmatched state leaves the row unchanged; approved and rejected rows
            // become disabled.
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

}
