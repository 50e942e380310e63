/*
 * Reply entity stored as a table row, with a non-persisted elapsed-time label. Its getter works
 * the label out from the creation time on every call instead of reading the field.
 */
package com.fenvevo.module.cms.reply;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.fenvevo.base.AbstractEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;

/**
 * 评论实体类
 */
@Entity
@Data
public class TbCmsReply extends AbstractEntity<TbCmsReply> {

    /**
     * cmsid
     */
    Integer cmsId;

    /**
     * 评论源
     */
    String source;

    /**
     * 点赞量
     */
    Integer praise;

    /**
     * openid
     */
    String openid;

    /**
     * 头像
     */
    String headPhoto;

    /**
     * 样式类型:CssStyleTypeEnum
     */
    String type;

    /**
     * 审核:state
     */
    String state;

    /**
     * 是否禁用按钮
     */
    boolean disabled;

    /**
     * 用时
     */
    @Transient
    String elapsedTime;

    /**
     * 计算耗时
     */
    public String getElapsedTime(){
        // With no creation time there is nothing to measure, so the label is empty.
        if(getCreateTime() == null){
            return "";
        }
        // Counts the whole seconds from creation until now.
        long diff = DateUtil.between(getCreateTime(), new Date(), DateUnit.SECOND);
        if(diff < 30){
            return "刚刚";
        }else if(diff < (60*60)){
            // Integer division truncates before the rounding, so 150 seconds gives 2 minutes ago.
            return Math.round(diff/60)+"分钟前";
        }else if( diff < (24*60*60)){
            // For example, 7199 seconds gives 1 hour ago.
            return Math.round(diff/(60*60))+"小时前";
        } else if(diff < (2*24*60*60)){
            return "1天前";
        } else {
            // Replies two days old or older show the full creation date and time.
            return DateUtil.formatDateTime(getCreateTime());
        }
    }
}
