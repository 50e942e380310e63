package com.fenvevo.module.favorite;

import com.fenvevo.base.AbstractMapper;

/**
 * 收藏表 Mapper 接口
 *
 */
public interface TbCmsFavoriteMapper extends AbstractMapper<TbCmsFavorite> {}
