package refund

import app.model2.BaseResponse

/** The support types answer of an order: the usual status envelope around [SupportTypesDataDto]. */
typealias ApiResponse = BaseResponse<SupportTypesDataDto>
