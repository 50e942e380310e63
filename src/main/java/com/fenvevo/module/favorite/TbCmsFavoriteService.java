/*
 * Service for favorite records that inherits generic persistence and adds only cancellation by
 * delete.
 */
package com.fenvevo.module.favorite;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 * 收藏表 Service实现
 *
 */
@Service
public class TbCmsFavoriteService extends            AbstractService<TbCmsFavoriteMapper, TbCmsFavorite> {
    public void cancelFavorite(TbCmsFavorite entry) {
        delete(entry);
    }
}
