package p2;

/**
 * clase para representar un tablero de sudoku.
 * 
 * Esta clase incluye un método especial, isTolerable(),
 * que buscará (y no encontrará) repeticiones en las filas, columnas o cuadrados.
 * Convenientemente, incluye varios métodos más para las diferentes partes.
 * 
 * Hay un método toString() para obtener una cadena con el tablero.
 * 
 * Hay un método para asignar valores a las celdas: opera sobre el propio tablero.
 * 
 * Hay un método para saber si una celda puede contener un valor: puede ser útil en un editor gráfico.
 * 
 */

public class Sudoku
{
	/**
	 * Indexed [row][column]. getValor and setValor take (x, y) = (column, row), while the
	 * is...Tolerable methods and getTolerables take the row first.
	 */
	private int[][]	tablero = new int[9][9];

	public Sudoku(int[][] juego)
	{
		// Values are copied, so later changes to juego do not reach the board. juego must be at
		// least 9x9 and hold only 0 to 9, or the counting arrays throw
		// ArrayIndexOutOfBoundsException.
		for (int f = 0; f < 9; ++f)
		for (int c = 0; c < 9; ++c)
			tablero[f][c] = juego[f][c];
	}

	@Override
	public String toString()
	{
		StringBuilder salida = new StringBuilder();
		
		for (int y = 0; y < 9; ++y)
		{
			for (int x = 0; x < 9; ++x)
			{
				int k = tablero[y][x];
				
				if (k == 0)
					salida.append('-');
				else
					salida.append(k);
				
				salida.append(" ");
			}
			
			salida.append('\n');
		}
		
		return salida.toString();
	}
	
	public boolean isTolerable()
	{
		for (int f = 0; f < 9; ++f)
		if (!isFilaTolerable(f))
			return false;
		
		for (int c = 0; c < 9; ++c)
		if (!isColumnaTolerable(c))
			return false;

		for (int f = 0; f < 9; f += 3)
		for (int c = 0; c < 9; c += 3)
		if (!isCuadradoTolerable(f, c))
			return false;
		
		return true;
	}
	
	public boolean isFilaTolerable(int f)
	{
		int[] cuenta = new int[10];
		
		// Empty cells land in cuenta[0], which the check below skips.
		for (int c = 0; c < 9; ++c)
			++cuenta[tablero[f][c]];
		
		for (int i = 1; i < 10; ++i)
		if (cuenta[i] > 1)
			return false;
		
		return true;
	}
	
	public boolean isColumnaTolerable(int c)
	{
		int[] cuenta = new int[10];
		
		for (int f = 0; f < 9; ++f)
			++cuenta[tablero[f][c]];
		
		for (int i = 1; i < 10; ++i)
		if (cuenta[i] > 1)
			return false;
		
		return true;
	}
	
	/**
	 * f and c are the top-left cell of a box and must be 0, 3 or 6.
	 */
	public boolean isCuadradoTolerable(int f, int c)
	{
		int[] cuenta = new int[10];
		
		for (int i = 0; i < 3; ++i)
		for (int j = 0; j < 3; ++j)
			++cuenta[tablero[f+i][c+j]];
		
		for (int i = 1; i < 10; ++i)
		if (cuenta[i] > 1)
			return false;
		
		return true;
	}
	
	public boolean[] getTolerables(int f, int c)
	{
		boolean[] tolerables = new boolean[10];
		tolerables[0] = true; // el cero siempre es true porque es borrar el valor
		
		for (int v = 1; v < 10; ++v)
		{
			// Each candidate is tried on the real board and then rewound, so the whole board is
			// judged. If the board already holds a repeat elsewhere, every entry except 0 is
			// false.
			int previo = tablero[f][c];
			tablero[f][c] = v;
			tolerables[v] = isTolerable();
			tablero[f][c] = previo;
		}

		return tolerables;
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public boolean setValor(int x, int y, int nuevo)
	{
		if (x < 0 || x >= 9)
			return false;
		
		if (y < 0 || y >= 9)
			return false;
		
		// Out-of-range input returns false and leaves the board unchanged.
		if (nuevo < 0 || nuevo > 9)
			return false;
		
		// asignación efectiva
		int anterior = tablero[y][x];
		tablero[y][x] = nuevo;
		
		// The whole board is checked, so a repeat anywhere, not only around (x, y), rejects the
		// move.
		if (isTolerable())
		{
			return true;
		}
		else
		{
			tablero[y][x] = anterior; // undo
			return false;
		}
	}

	public int getValor(int x, int y)
	{
		return tablero[y][x];
	}
	
}
