<#assign base = ["id", "parent_id", "create_time"]>
<#assign fields = []>
<#list columns as c><#if !base?seq_contains(c.columnName)><#assign fields = fields + [c]></#if></#list>
<#function label c><#return (c.columnComment!"")?has_content?then(c.columnComment, c.field)></#function>
<template>
  <div>
    <div class="toolbar">
      <span class="title">${(vue.title!)?html}</span>
      <el-button type="primary" size="small" class="${vue.addFlag!}" @click="open({}, false)">新增</el-button>
    </div>
    <el-table :data="list" border stripe>
<#list fields as c>
      <el-table-column prop="${c.field}" label="${label(c)?html}"></el-table-column>
</#list>
      <el-table-column label="操作" width="220">
        <template slot-scope="scope">
          <el-button size="mini" class="${vue.detailFlag!}" @click="open(scope.row, true)">详情</el-button>
          <el-button size="mini" class="${vue.updateFlag!}" @click="open(scope.row, false)">编辑</el-button>
          <el-button size="mini" type="danger" class="${vue.deleteFlag!}" @click="remove(scope.row)">删除</el-button>
        </template>
      </el-table-column>
    </el-table>
    <el-pagination layout="total, prev, pager, next" :total="total" :page-size="pageSize" :current-page.sync="pageNum" @current-change="load"></el-pagination>
    <el-dialog title="${(vue.title!)?html}" :visible.sync="visible">
      <el-form :model="form" label-width="100px" :disabled="readonly">
<#list fields as c>
        <el-form-item label="${label(c)?html}">
<#if c.dataType! == "Date">
          <el-date-picker v-model="form.${c.field}" type="datetime"></el-date-picker>
<#else>
          <el-input v-model="form.${c.field}"></el-input>
</#if>
        </el-form-item>
</#list>
      </el-form>
      <span slot="footer">
        <el-button @click="visible = false">取消</el-button>
        <el-button type="primary" v-if="!readonly" @click="save">保存</el-button>
      </span>
    </el-dialog>
  </div>
</template>

<script>
import axios from 'axios'

export default {
  data () {
    return { list: [], total: 0, pageNum: 1, pageSize: 10, form: {}, readonly: false, visible: false }
  },
  created () {
    this.load()
  },
  methods: {
    load () {
      // 服务端页码从 0 开始
      axios.get('${requestUri}/page', { params: { pageNum: this.pageNum - 1, pageSize: this.pageSize } }).then(res => {
        this.list = res.data.list
        this.total = res.data.total
      })
    },
    open (row, readonly) {
      this.form = Object.assign({}, row)
      this.readonly = readonly
      this.visible = true
    },
    save () {
      axios.post('${requestUri}', this.form).then(res => {
        this.$message({ type: res.data.type, message: res.data.message })
        this.visible = false
        this.load()
      })
    },
    remove (row) {
      this.$confirm('确定删除该记录?', '提示', { type: 'warning' }).then(() => {
        return axios.delete('${requestUri}', { data: row })
      }).then(() => this.load()).catch(() => {})
    }
  }
}
</script>

<style scoped>
.toolbar { margin-bottom: 10px; }
.title { margin-right: 10px; font-weight: bold; }
.hide { display: none; }
</style>
