/*
 * Exposes REST endpoints for favorite records on top of the generic AbstractController. A paged
 * listing decorates each row for display from its review state. A cancel endpoint passes the
 * request body to the service, which deletes the matching record.
 */
package com.fenvevo.module.favorite;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;
import com.fenvevo.base.vo.ResultVO;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收藏表 RestController
 *
 */
@RestController
@RequestMapping("/tb/cms/favorite")
public class TbCmsFavoriteController extends AbstractController<TbCmsFavoriteService, TbCmsFavorite> {

    /**
     * The inherited service fetches the rows as one page, and they are changed in place before
     * return, so the page totals and paging fields stay as queried.
     */
    @GetMapping("advance/page")
    public PageInfo<TbCmsFavorite> advancePageList(HttpServletRequest request, TbCmsFavorite tbCmsFavorite) {
        PageInfo<TbCmsFavorite> pageInfo = service.pageList(request, tbCmsFavorite);
        for (TbCmsFavorite x : pageInfo.getList()) {
            // Pending rows keep enabled with the warning style. Approved rows are disabled with
            // the success style, and rejected rows are disabled with the danger style. Rows in any
            // other state are returned as loaded.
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


    /**
     * Takes the record from the request body, not from query parameters, and replies with the
     * generic success result once the delete call returns.
     */
    @DeleteMapping("cancel")
    public ResultVO cancelFavorite(@RequestBody TbCmsFavorite tbCmsFavorite) {
        service.cancelFavorite(tbCmsFavorite);
        return success();
    }

}
