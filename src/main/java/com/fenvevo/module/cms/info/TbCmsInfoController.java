/*
 * REST endpoints under /tb/cms/info that list content entries and add details to them. pageList
 * and findList attach each entry's replies and recount its favorite and praise records. findList
 * also flags the entries the given user has favorited or praised. advance/page turns each entry's
 * review state into a style name and a disabled flag, and forward raises an entry's forward
 * counter by one.
 */
package com.fenvevo.module.cms.info;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.module.cms.reply.TbCmsReply;
import com.fenvevo.module.cms.reply.TbCmsReplyService;
import com.fenvevo.module.favorite.TbCmsFavorite;
import com.fenvevo.module.favorite.TbCmsFavoriteService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/cms/info")
@AllArgsConstructor
public class TbCmsInfoController extends AbstractController<TbCmsInfoService, TbCmsInfo> {

    final TbCmsReplyService tbCmsReplyService;
    final TbCmsFavoriteService tbCmsFavoriteService;

    @GetMapping("advance/page")
    public PageInfo<TbCmsInfo> advancePageList(HttpServletRequest request, TbCmsInfo tbCmsInfo){
        PageInfo<TbCmsInfo> pageInfo = service.pageList(request, tbCmsInfo);
        for (TbCmsInfo x:pageInfo.getList()){
            // A state matching none of the three values leaves type and disabled as loaded.
            if ("未审核".equals(x.getState())){
                x.setType(CssStyleTypeEnum.warning.getText());
            }else if ("审核通过".equals(x.getState())){
                // Only reviewed entries, whether passed or rejected, are disabled; unreviewed ones
                // stay editable.
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.success.getText());
            }else if ("驳回".equals(x.getState())){
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.danger.getText());
            }
        }
        return pageInfo;
    }

    @Override
    public PageInfo<TbCmsInfo> pageList(HttpServletRequest request, TbCmsInfo tbCmsInfo){
        PageInfo<TbCmsInfo> tbCmsInfoPageInfo = service.pageList(request, tbCmsInfo);
        queryReplyAndFavorite(tbCmsInfoPageInfo.getList());
        return tbCmsInfoPageInfo;
    }

    /**
     * Each entry costs one reply query and two count queries, so a page of 10 entries makes 30
     * queries. Stored praise and favorite values are replaced by the counts.
     */
    private void queryReplyAndFavorite(List<TbCmsInfo> all) {
        for(TbCmsInfo info:all){
            TbCmsReply param = new TbCmsReply();
            param.setCmsId(info.getId());
            //load the replies of this entry
            List<TbCmsReply> replyList = tbCmsReplyService.findList(param);
            info.setReplyList(replyList);

            TbCmsFavorite favoriteQuery = new TbCmsFavorite();
            favoriteQuery.setCmsId(info.getId());
            favoriteQuery.setType("收藏");
            int favoriteCount = tbCmsFavoriteService.count(favoriteQuery);
            info.setFavorite(favoriteCount);

            // The same query object is reused, so cmsId stays set and only the type changes before
            // the second count.
            favoriteQuery.setType("点赞");
            int praiseCount = tbCmsFavoriteService.count(favoriteQuery);
            info.setPraise(praiseCount);
        }
    }

    @Override
    public ResultVO findList(TbCmsInfo tbCmsInfo) {
        Integer userId = tbCmsInfo.getUserId();
        // The user id is cleared so the entry query is not filtered by user; the saved id is used
        // only to mark personal favorites and praises.
        tbCmsInfo.setUserId(null);
        List<TbCmsInfo> all = service.findList(tbCmsInfo);
        queryReplyAndFavorite(all);
        //mark the entries the user has favorited or praised
        TbCmsFavorite query = new TbCmsFavorite();
        query.setUserId(userId);
        // Limits the user's records to those made against this entry table.
        query.setSource("tb_cms_info");
        // Without a user there are no own favorites or praises to mark
        List<TbCmsFavorite> myFavoriteList = userId == null ? new ArrayList<>() : tbCmsFavoriteService.findList(query);

        Set<Integer> favoriteIds = new HashSet<>();
        Set<Integer> praiseIds = new HashSet<>();
        // A record whose type matches neither value goes into neither set.
        myFavoriteList.forEach((x)->{
            if ("点赞".equals(x.getType())){
                praiseIds.add(x.getCmsId());
            }
            if ("收藏".equals(x.getType())){
                favoriteIds.add(x.getCmsId());
            }
        });

        // For example, if the user has a 点赞 record with cmsId 5, entry 5 gets hasPraised true
        // while inMyFavorite stays false.
        all.forEach((x)->{
            if (favoriteIds.contains(x.getId())){
                x.setInMyFavorite(true);
            }
            if (praiseIds.contains(x.getId())){
                x.setHasPraised(true);
            }
        });
        return success(all);
    }

    @PostMapping("forward")
    public ResultVO forward(@RequestBody TbCmsInfo tbCmsInfo){
        //+1
        service.get(tbCmsInfo).ifPresent((x)->{
            x.setForward(x.getForward()+1);
            service.save(x);
        });
        // When no entry matches the posted one, nothing is saved and success is still returned.
        return success();
    }
}
