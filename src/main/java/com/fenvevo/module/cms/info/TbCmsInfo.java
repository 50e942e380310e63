/*
 * Content entry with counters for praises, forwards and favorites, plus per-user flags; replies
 * and their count are transient and never stored.
 */
package com.fenvevo.module.cms.info;

import com.fenvevo.base.AbstractEntity;
import com.fenvevo.module.cms.reply.TbCmsReply;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbCmsInfo extends AbstractEntity<TbCmsInfo> {
    String type;
    String category;
    Integer praise;
    Integer forward;
    Integer favorite;
    boolean inMyFavorite = false;
    boolean hasPraised = false;
    @Transient
    Integer replyNum;
    String openid;
    String headPhoto;
    @Transient
    List<TbCmsReply> replyList = new ArrayList<>();
    String fromFavorite;

    Integer userId;
    String state;

    boolean disabled;

    /**
     * The count comes from the loaded reply list, not from the replyNum field, so it is 0 until
     * replies are attached.
     */
    public Integer getReplyNum(){
        return replyList.size();
    }
}
