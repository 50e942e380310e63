const app = getApp()

Page({
  data: {
    form: {}
  },
  onInput (e) {
    this.setData({ ['form.' + e.currentTarget.dataset.field]: e.detail.value })
  },
  save () {
    wx.request({
      url: app.globalData.baseUrl + '${requestUri}',
      method: 'POST',
      data: this.data.form,
      success: res => {
        wx.showToast({ title: res.data.message || '', icon: res.data.code === 0 ? 'success' : 'none' })
        if (res.data.code === 0) wx.navigateBack()
      }
    })
  }
})
