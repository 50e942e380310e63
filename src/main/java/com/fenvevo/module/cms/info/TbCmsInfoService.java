/*
 * Service for TbCmsInfo that adds nothing to AbstractService.
 */
package com.fenvevo.module.cms.info;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbCmsInfoService extends AbstractService<TbCmsInfoMapper, TbCmsInfo>{
}
