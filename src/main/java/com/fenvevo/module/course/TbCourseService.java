/*
 * Course service bean; all behaviour comes from AbstractService.
 */
package com.fenvevo.module.course;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbCourseService extends AbstractService<TbCourseMapper, TbCourse>{

}
